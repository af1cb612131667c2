/*
 * Makes implementers serializable and requires each to expose a mutable Long id.
 */
package love.freebook.core.view.brv.item

import java.io.Serializable

interface ItemDiff : Serializable {

    var id: Long
}
