package app.cydetro.client.viewmodels

/**
 * How a list load shows: [FULL] hides the items behind the spinner, [NORMAL] shows the spinner
 * over them, [BACKGROUND] shows nothing; no mode (null) means that no load runs.
 */
enum class LoadMode {
    FULL,
    NORMAL,
    BACKGROUND
}
