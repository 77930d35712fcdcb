/*
 * Pairs a CompletesData value with a Date as a Completable record; both fields are public and can
 * be changed.
 */
package unnamed;

import co.vellezo.g.offerwall.core.data.dto.CompletesData;
import co.vellezo.offerwall.core.Completable;

import java.util.Date;

public final class CompletesRecord implements Completable
{
    public CompletesData completes;
    public Date date;
}
