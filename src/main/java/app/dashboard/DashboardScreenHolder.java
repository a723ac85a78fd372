package app.dashboard;

/**
 * Marker interface
 */
public interface DashboardScreenHolder {
}
