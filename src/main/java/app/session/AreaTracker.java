package app.session;

/**
 * Interface behaviour for area tracking components of the application.
 */
public interface AreaTracker {
    /**
     * Start tracking an area.
     */
    void startTracking();

    /**
     * Stop tracking an area.
     */
    void stopTracking();
}
