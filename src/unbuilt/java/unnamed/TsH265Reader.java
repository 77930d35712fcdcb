/*
 * Parses an H.265 elementary stream carried in transport-stream packets. consume passes every byte
 * to the track as sample data and scans for NAL start codes. At each start code, outputSample
 * closes the NAL unit before it and endNalUnit opens the next one. Until the VPS, SPS and PPS are
 * all complete, their bytes are collected to build the track Format; after that only SEI is
 * collected and queued with the packet time. createTracks must run before consume or
 * packetFinished, packetStarted sets the time for later units, and seek clears parsing state but
 * keeps the format.
 */
package unnamed;

import java.util.Collections;

public final class TsH265Reader implements ElementaryStreamReader {
    /**
     * Its messageQueue serves as the SEI queue, and it gets its own createTracks call.
     */
    public final SectionItemBinding trackOutputHolder;
    public TrackSink trackOutput;
    /**
     * Scan state handed to every findNalUnit call and cleared on seek.
     */
    public final boolean[] prefixFlags;
    /**
     * 32, 33, 34, 39 and 40 are the H.265 NAL unit types for VPS, SPS, PPS, prefix SEI and suffix
     * SEI.
     */
    public final NalBuffer vpsBuffer;
    public final NalBuffer spsBuffer;
    public final NalBuffer ppsBuffer;
    public final NalBuffer prefixSeiBuffer;
    public final NalBuffer suffixSeiBuffer;
    public final ByteReader seiScratch;
    public String mimeSource;
    public SampleReader seiReader;
    /**
     * Bytes consumed since the last seek; NAL positions are offsets in this count.
     */
    public long totalBytes;
    public long pesTimeUs;
    /**
     * Set once the Format is emitted; from then on the parameter-set buffers are no longer fed,
     * started or ended.
     */
    public boolean hasOutputFormat;

    public TsH265Reader(SectionItemBinding trackOutputHolder) {
        this.trackOutputHolder = trackOutputHolder;
        prefixFlags = new boolean[3];
        vpsBuffer = new NalBuffer(32);
        spsBuffer = new NalBuffer(33);
        ppsBuffer = new NalBuffer(34);
        prefixSeiBuffer = new NalBuffer(39);
        suffixSeiBuffer = new NalBuffer(40);
        // Long.MIN_VALUE + 1, kept until packetStarted supplies a time; seek restores it.
        pesTimeUs = -9223372036854775807L;
        seiScratch = new ByteReader();
    }

    @Override
    public final void consume(ByteReader data) {
        Assertions.checkStateNotNull(trackOutput);
        int value = MathUtil.value;
        while (data.bytesLeft() > 0) {
            int offset = data.position;
            int limit = data.limit;
            byte[] nalunitData = data.data;
            // The whole chunk is counted up front, so start-code positions are derived backwards
            // from the new total.
            totalBytes += data.bytesLeft();
            // All bytes go to the track before parsing; the NAL scan below only marks where
            // samples begin and end.
            trackOutput.sampleData(data, data.bytesLeft(), 0);
            while (offset < limit) {
                int nalUnitOffset = NalUnits.findNalUnit(nalunitData, offset, limit, prefixFlags);
                // No start code in the rest of the chunk, so those bytes belong to the current
                // unit and this call ends.
                if (nalUnitOffset == limit) {
                    feedNalBytes(nalunitData, offset, limit);
                    return;
                }
                // The type is bits 1 to 6 of the header byte after the three-byte start code. For
                // example, byte 0x40 gives (0x40 & 0x7E) >> 1 = 32, a VPS.
                int nalUnitType = (nalunitData[nalUnitOffset + 3] & 0x7E) >> 1;
                // A preceding zero byte makes this a four-byte start code
                int startCodeLength;
                if (nalUnitOffset > 0 && nalunitData[nalUnitOffset - 1] == 0) {
                    // Stepping back one byte keeps the extra zero out of the previous unit's
                    // bytes.
                    nalUnitOffset--;
                    startCodeLength = 4;
                } else {
                    startCodeLength = 3;
                }
                int lengthToNalUnit = nalUnitOffset - offset;
                if (lengthToNalUnit > 0) {
                    feedNalBytes(nalunitData, offset, nalUnitOffset);
                }
                int bytesWrittenPastPosition = limit - nalUnitOffset;
                // Example: totalBytes 1000 before a 188-byte chunk at position 0 with a start code
                // at 50. totalBytes becomes 1188, bytesWrittenPastPosition is 138 and
                // absolutePosition is 1050.
                long absolutePosition = totalBytes - bytesWrittenPastPosition;
                // Negative when the start code begins before offset; its size goes to each
                // buffer's end as the adjustment.
                int previousNalUnitOffsetAdjustment = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;

                // Must come before endNalUnit, which overwrites the nalUnitPosition and time that
                // outputSample reads for the closing unit.
                outputSample(absolutePosition, pesTimeUs, bytesWrittenPastPosition, previousNalUnitOffsetAdjustment);
                endNalUnit(absolutePosition, pesTimeUs, bytesWrittenPastPosition, nalUnitType);
                // The scan resumes after the start code, and the header bytes reach the buffers on
                // the next feed.
                offset = nalUnitOffset + startCodeLength;
            }
        }
    }

    @Override
    public final void seek() {
        totalBytes = 0L;
        pesTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(prefixFlags);
        vpsBuffer.reset();
        spsBuffer.reset();
        ppsBuffer.reset();
        prefixSeiBuffer.reset();
        suffixSeiBuffer.reset();
        FootnoteData queue = (FootnoteData) this.trackOutputHolder.messageQueue;
        queue.truncate(0);

        SampleReader seiReader = this.seiReader;
        if (seiReader != null) {
            seiReader.lookingForFirstSliceFlag = false;
            seiReader.isFirstSlice = false;
            seiReader.isFirstPrefixNalUnit = false;
            seiReader.readingSample = false;
            seiReader.readingPrefix = false;
        }
    }

    @Override
    public final void packetFinished(boolean packetStartsNalUnit) {
        Assertions.checkStateNotNull(trackOutput);
        int value = MathUtil.value;
        // When the next packet starts a NAL unit, the current one ends at totalBytes. Type 48 is
        // at least 32 and not 40, so an open sample is written unless a prefix run is in progress;
        // 48 opens no prefix run, no keyframe and no slice-flag lookup.
        if (packetStartsNalUnit) {
            FootnoteData queue = (FootnoteData) this.trackOutputHolder.messageQueue;
            queue.truncate(0);
            outputSample(totalBytes, pesTimeUs, 0, 0);
            endNalUnit(totalBytes, pesTimeUs, 0, 48);
        }
    }

    @Override
    public final void createTracks(ExtractorSink extractorOutput, TrackIdGenerator idGenerator) {
        // A new id must be generated before formatId and trackId are read.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        mimeSource = idGenerator.formatId;
        idGenerator.checkInitialized();
        TrackSink output = extractorOutput.track(idGenerator.trackId, 2);
        trackOutput = output;
        seiReader = new SampleReader(output);
        this.trackOutputHolder.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public final void packetStarted(int flags, long pesTimeUs) {
        // flags are ignored; only the timestamp is kept for NAL units that start later.
        this.pesTimeUs = pesTimeUs;
    }

    public final void feedNalBytes(byte[] nalUnitData, int offset, int limit) {
        SampleReader seiReader = this.seiReader;
        // The first-slice flag is the top bit of the byte two past the unit's start, which may
        // arrive in a later chunk. Example: a header at offset 10 with nothing read yet checks
        // byte 12. If the chunk ends at 11, one byte is recorded, and the next chunk from offset 0
        // checks byte 1.
        if (seiReader.lookingForFirstSliceFlag) {
            int headerLength = seiReader.nalUnitBytesRead;
            int bytesPastNuhLayerIdLowerBits = (offset + 2) - headerLength;
            if (bytesPastNuhLayerIdLowerBits < limit) {
                seiReader.isFirstSlice = (nalUnitData[bytesPastNuhLayerIdLowerBits] & 128) != 0;
                seiReader.lookingForFirstSliceFlag = false;
            } else {
                seiReader.nalUnitBytesRead = (limit - offset) + headerLength;
            }
        }
        // Parameter sets are collected only until the Format exists; SEI is always collected.
        if (!hasOutputFormat) {
            vpsBuffer.append(nalUnitData, offset, limit);
            spsBuffer.append(nalUnitData, offset, limit);
            ppsBuffer.append(nalUnitData, offset, limit);
        }
        prefixSeiBuffer.append(nalUnitData, offset, limit);
        suffixSeiBuffer.append(nalUnitData, offset, limit);
    }

    public final void outputSample(long absolutePosition, long pesTimeUs, int nalUnitOffset, int nalUnitOffsetAdjustment) {
        SampleReader seiReader;
        boolean hasOutputFormat;
        FootnoteData queue = (FootnoteData) this.trackOutputHolder.messageQueue;
        seiReader = this.seiReader;
        hasOutputFormat = this.hasOutputFormat;
        // Prefix units followed by a first slice form one sample, which takes its keyframe state
        // from the slice.
        if (seiReader.readingPrefix && seiReader.isFirstSlice) {
            seiReader.sampleIsKeyframe = seiReader.nalUnitHasKeyframeData;
            seiReader.readingPrefix = false;
        } else if (seiReader.isFirstPrefixNalUnit || seiReader.isFirstSlice) {
            if (hasOutputFormat && seiReader.readingSample) {
                int offset = nalUnitOffset + ((int) (absolutePosition - seiReader.nalUnitPosition));
                seiReader.outputSample(offset);
            }
            seiReader.samplePosition = seiReader.nalUnitPosition;
            seiReader.sampleTimeUs = seiReader.nalUnitTimeUs;
            seiReader.sampleIsKeyframe = seiReader.nalUnitHasKeyframeData;
            seiReader.readingSample = true;
        }

        if (!hasOutputFormat) {
            NalBuffer vpsBuffer = this.vpsBuffer;
            vpsBuffer.end(nalUnitOffsetAdjustment);
            NalBuffer spsBuffer = this.spsBuffer;
            spsBuffer.end(nalUnitOffsetAdjustment);
            NalBuffer ppsBuffer = this.ppsBuffer;
            ppsBuffer.end(nalUnitOffsetAdjustment);
            // All three must be complete before the Format is built; the init data is VPS, then
            // SPS, then PPS, in one array.
            if (vpsBuffer.complete && spsBuffer.complete && ppsBuffer.complete) {
                String id = mimeSource;
                int vpsLength = vpsBuffer.length;
                byte[] initializationData = new byte[spsBuffer.length + vpsLength + ppsBuffer.length];
                System.arraycopy((byte[]) vpsBuffer.data, 0, initializationData, 0, vpsLength);
                System.arraycopy((byte[]) spsBuffer.data, 0, initializationData, vpsBuffer.length, spsBuffer.length);
                System.arraycopy((byte[]) ppsBuffer.data, 0, initializationData, vpsBuffer.length + spsBuffer.length, ppsBuffer.length);
                SpsData sps = NalUnits.parseSps((byte[]) spsBuffer.data, 3, spsBuffer.length, null);
                ProfileTierLevel profileCompatibilityFlagMask = sps.profileTierLevel;
                String codecs = null;
                // Without a profile-tier-level the codecs string stays null.
                if (profileCompatibilityFlagMask != null) {
                    codecs = CodecStrings.hevc(profileCompatibilityFlagMask.profileSpace, profileCompatibilityFlagMask.tierFlag, profileCompatibilityFlagMask.profileIdc, profileCompatibilityFlagMask.compatibilityFlags, profileCompatibilityFlagMask.constraintBytes, profileCompatibilityFlagMask.levelIdc);
                }
                FormatBuilder builder = new FormatBuilder();
                builder.id = id;
                builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
                builder.sampleMimeType = MimeTypeUtil.normalize("video/hevc");
                builder.codecs = codecs;
                builder.width = sps.width;
                builder.height = sps.height;
                builder.decodedWidth = sps.decodedWidth;
                builder.decodedHeight = sps.decodedHeight;
                int colorSpace = sps.colorSpace;
                int colorRange = sps.colorRange;
                int colorTransfer = sps.colorTransfer;
                // Bit depths are stored minus 8, so a stored 2 gives 10-bit.
                builder.colorInfo = new ColorDetails(colorSpace, colorRange, colorTransfer, null, sps.bitDepthLumaMinus8 + 8, sps.bitDepthChromaMinus8 + 8);
                builder.pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                builder.maxNumReorderSamples = sps.maxNumReorderPics;
                builder.maxSubLayers = sps.maxSubLayersMinus1 + 1;
                builder.initializationData = Collections.singletonList(initializationData);
                Format build = new Format(builder);
                trackOutput.format(build);
                int maxNumReorderSamples = build.maxNumReorderSamples;
                if (maxNumReorderSamples == -1) {
                    io.sentry.z1.g();
                    return;
                }
                // The SEI queue is bounded by the stream's reorder depth before parameter-set
                // buffering stops.
                queue.setMaxSize(maxNumReorderSamples);
                this.hasOutputFormat = true;
            }
        }

        NalBuffer prefixSeiBuffer = this.prefixSeiBuffer;
        if (prefixSeiBuffer.end(nalUnitOffsetAdjustment)) {
            byte[] seiData = (byte[]) prefixSeiBuffer.data;
            int unescapedLength = prefixSeiBuffer.length;
            // Unescaping removes emulation-prevention bytes in place and returns the shorter
            // length, which bounds the scratch reader.
            int unescapedDataLength = NalUnits.unescape(seiData, unescapedLength);
            ByteReader seiScratch = this.seiScratch;
            seiScratch.reset((byte[]) prefixSeiBuffer.data, unescapedDataLength);
            seiScratch.skip(5);
            queue.add(pesTimeUs, seiScratch);
        }
        NalBuffer suffixSeiBuffer = this.suffixSeiBuffer;
        if (suffixSeiBuffer.end(nalUnitOffsetAdjustment)) {
            byte[] seiData2 = (byte[]) suffixSeiBuffer.data;
            int unescapedLength2 = suffixSeiBuffer.length;
            int unescapedDataLength2 = NalUnits.unescape(seiData2, unescapedLength2);
            // The same scratch reader serves suffix SEI; reset replaces the prefix data after that
            // data has been queued.
            ByteReader seiScratch2 = seiScratch;
            seiScratch2.reset((byte[]) suffixSeiBuffer.data, unescapedDataLength2);
            seiScratch2.skip(5);
            queue.add(pesTimeUs, seiScratch2);
        }
    }

    /**
     * Opens tracking for the unit starting at absolutePosition: per-unit flags are cleared, and
     * its position, time and type-dependent state are recorded.
     */
    public final void endNalUnit(long absolutePosition, long pesTimeUs, int offset, int nalUnitType) {
        SampleReader seiReader = this.seiReader;
        boolean hasOutputFormat = this.hasOutputFormat;
        seiReader.isFirstSlice = false;
        seiReader.isFirstPrefixNalUnit = false;
        seiReader.nalUnitTimeUs = pesTimeUs;
        seiReader.nalUnitBytesRead = 0;
        seiReader.nalUnitPosition = absolutePosition;
        // Types 32 and up, except suffix SEI, end a sample in progress unless a prefix run is
        // open. For example, an SPS after slices writes the sample, then opens a prefix run with
        // isFirstPrefixNalUnit true; a following PPS keeps the run open but is not first.
        if (nalUnitType >= 32 && nalUnitType != 40) {
            if (seiReader.readingSample && !seiReader.readingPrefix) {
                if (hasOutputFormat) {
                    seiReader.outputSample(offset);
                }
                seiReader.readingSample = false;
            }
            if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                seiReader.isFirstPrefixNalUnit = !seiReader.readingPrefix;
                seiReader.readingPrefix = true;
            }
        }
        // Types 16 to 21 carry keyframe data, and together with types 0 to 9 they are the units
        // whose first-slice flag is looked up.
        boolean keyframeData = (nalUnitType >= 16 && nalUnitType <= 21);
        seiReader.nalUnitHasKeyframeData = keyframeData;
        seiReader.lookingForFirstSliceFlag = keyframeData || nalUnitType <= 9;

        if (!hasOutputFormat) {
            vpsBuffer.start(nalUnitType);
            spsBuffer.start(nalUnitType);
            ppsBuffer.start(nalUnitType);
        }
        prefixSeiBuffer.start(nalUnitType);
        suffixSeiBuffer.start(nalUnitType);
    }
}
