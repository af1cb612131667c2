/*
 * Function1 over a JSONObject that keeps an EmptyShareListener and, when invoked, first requires
 * that listener to be non-null.
 */
package love.freebook.common.room.entry

import app.share.stub.EmptyShareListener
import org.json.JSONObject
import java.util.Objects

class ExposureDataBuilderLambda(private val listener: EmptyShareListener) :
    Function1<JSONObject, Unit> {
    override fun invoke(builder: JSONObject) {

        Objects.requireNonNull(listener)

        null!!
    }

}
