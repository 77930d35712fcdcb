/*
 * Reassembles packets from a paged stream. readPage reads page headers and their segment tables,
 * and copies payload bytes into one growing buffer until a packet ends. segmentIndex records where
 * the next packet starts in the current page, or holds -1 when a new header must be read.
 */
package unnamed;

import java.io.EOFException;

public final class PageReader {

	public final PageHeader pageHeader = new PageHeader();
	public final ByteArrayBuffer payload = new ByteArrayBuffer(new byte[65025], 0);

	public int lacingOffset;
	public boolean pageContinued;
	public int segmentIndex = -1;

	// Sums lacing values starting at the given segment until a value below 255 ends the packet.
	public final int readLacingSum(int i) {
		int sum = 0;
		// lacingOffset ends up as the number of segments consumed; for example, lacing values 255,
		// 255, 10 give a sum of 520 and an offset of 3.
		lacingOffset = 0;
		int i2;
		do {
			var i3 = lacingOffset;
			if (i + i3 >= pageHeader.segmentCount) {
				return sum;
			}
			var iArr = pageHeader.segmentTable;
			lacingOffset = i3 + 1;
			i2 = iArr[i + i3];
			sum += i2;
		} while (i2 == 255);
		return sum;
	}

	public final boolean readPage(DataInputSource input) throws MediaParseException {
		Checks.checkArgument(input != null);
		// A packet completed by the previous call is discarded before the next one is read.
		if (pageContinued) {
			pageContinued = false;
			payload.reset(0);
		}
		while (!pageContinued) {
			var i = segmentIndex;
			PageHeader header = pageHeader;
			if (i < 0) {
				if (!header.skipToPage(input, -1L) || !header.read(input, true)) {
					return false;
				}
				var i2 = header.headerSize;
				var i3 = header.flags;
				var i4 = 0;
				// When the continuation flag is set and nothing is buffered yet, the leading
				// segments belong to a packet whose start was never read, so their bytes are
				// skipped along with the header.
				if ((i3 & 1) == 1) {
					var i5 = payload.limit;
					if (i5 == 0) {
						i2 += readLacingSum(0);
						i4 = this.lacingOffset;
					}
				}
				try {
					input.skipFully(i2);
					segmentIndex = i4;
				} catch (EOFException unused) {
					return false;
				}
			}
			var readLacingSum = readLacingSum(segmentIndex);
			var i6 = segmentIndex;
			int i7 = lacingOffset;
			if (readLacingSum > 0) {
				var buffer = payload;
				buffer.ensureCapacity(buffer.limit + readLacingSum);
				try {
					input.readFully(buffer.data, buffer.limit, readLacingSum);
				} catch (EOFException unused) {
					return false;
				}
				var buffer2 = payload;
				buffer2.setLimit(buffer2.limit + readLacingSum);
				// The packet is complete only when its last lacing value is below 255. Otherwise
				// the next page continues it.
				pageContinued = header.segmentTable[(i6 + i7) - 1] != 255;
			}
			int i8 = i6 + i7;
			// Reaching the segment count means the page is used up, so -1 forces the next header
			// read.
			if (i8 == header.segmentCount) {
				i8 = -1;
			}
			segmentIndex = i8;
		}
		return true;
	}
}
