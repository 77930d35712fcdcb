package unnamed;

import co.vellezo.g.offerwall.core.data.dto.CompletesData;

import java.util.Date;

public final class CompletesRecord implements CachedRecord
{
    public CompletesData completes;
    public Date date;
}
