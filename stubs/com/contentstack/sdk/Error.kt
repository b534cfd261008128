// Stand-in for the ContentStack SDK's Error (com.contentstack.sdk:android): why a call failed.
package com.contentstack.sdk

class Error(val errorMessage: String?, val errorCode: Int) {
    override fun toString() = "Error($errorCode: $errorMessage)"
}
