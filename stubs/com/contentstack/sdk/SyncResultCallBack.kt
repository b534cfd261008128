// Stand-in for the ContentStack SDK's SyncResultCallBack (com.contentstack.sdk:android): the callback of
// Stack.sync, given the SyncStack on success or an Error.
package com.contentstack.sdk

abstract class SyncResultCallBack {
    abstract fun onCompletion(syncStack: SyncStack?, error: Error?)
}
