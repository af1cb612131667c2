package app.paging;

import androidx.paging.RemoteMediator;

import love.freebook.core.net.response.ApiListData;

/**
 * Api远程媒介
 */
public abstract class ApiRemoteMediator<Value, ListData extends ApiListData<Value>> extends RemoteMediator<Integer, Value> {

}
