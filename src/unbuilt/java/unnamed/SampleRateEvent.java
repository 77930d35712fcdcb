/*
 * Carries a download event's enabled, done and mode flags, along with a shared table of four
 * sample rates.
 */
package unnamed;

public final class SampleRateEvent extends DownloadEvent
{
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public boolean enabled;
    public boolean done;
    public int mode;

    public SampleRateEvent(int id, Object data)
    {
        super(id,data);
    }


}
