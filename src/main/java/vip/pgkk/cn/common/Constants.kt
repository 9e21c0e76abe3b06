package vip.pgkk.cn.common

object Constants {
    /**
     * Name of the Int extra that carries the id of the subscription to edit.
     */
    const val SUBSCRIPTION_ID_KEY = "subscription_id"
}
