package group.flowbird.mpp.tasks;

/**
 * Work that an executor may order by priority (higher first).
 */
public interface Prioritizable {
    int getPriority();
}
