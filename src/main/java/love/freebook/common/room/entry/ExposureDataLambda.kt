/*
 * Function0 producing ExposureData that keeps an EmptyShareListener and, when invoked, first
 * requires that listener to be non-null.
 */
package love.freebook.common.room.entry

import h.a.d.exposure.ExposureData
import app.share.stub.EmptyShareListener
import java.util.Objects

class ExposureDataLambda(private val listener: EmptyShareListener) : Function0<ExposureData> {
    override fun invoke(): ExposureData {

        Objects.requireNonNull(listener);

        return null!!;
    }
}
