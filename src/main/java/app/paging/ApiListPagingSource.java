package app.paging;

import c.s.b1;

import love.freebook.core.net.response.ApiListData;

/**
 * Loads pages keyed by an Integer page number from ApiListData responses.
 */
public final class ApiListPagingSource<Value, ListData extends ApiListData<Value>> extends b1<Integer, Value> {

}
