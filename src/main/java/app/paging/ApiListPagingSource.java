/*
 * Abstract PagingSource with Integer keys and Value items, whose list payload type is bound to
 * ApiListData.
 */
package app.paging;

import androidx.paging.PagingSource;

import love.freebook.core.net.response.ApiListData;

public abstract class ApiListPagingSource<Value, ListData extends ApiListData<Value>> extends PagingSource<Integer, Value> {

}
