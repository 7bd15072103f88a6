package app.data.api.client

/**
 * Page sizes asked of the API.
 */
enum class SizeLevel(val value: Int) {
    MEDIUM(10),
    LARGE(100)
}
