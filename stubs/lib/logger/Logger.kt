// Stand-in for the outside logging library's interface (package logger).
package logger

/**
 * App-wide logger: messages by level, each with a tag, plus key-value details about the device
 * or user attached to later reports.
 */
interface Logger {
    fun d(tag: String, message: String)

    fun i(tag: String, message: String)

    fun w(tag: String, message: String)

    fun e(tag: String, message: String)

    fun setDeviceString(key: String, value: String)

    fun removeDeviceKey(key: String)
}
