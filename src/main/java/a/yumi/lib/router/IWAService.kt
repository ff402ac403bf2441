/*
 * Nested contract for a main fragment that callers can ask to refresh.
 */
package a.yumi.lib.router

interface IWAService {
    interface MainFragment {
        fun refresh()
    }
}
