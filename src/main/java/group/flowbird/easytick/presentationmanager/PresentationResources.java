/*
 * A holder class with no members whose private constructor blocks instantiation.
 */
package group.flowbird.easytick.presentationmanager;

public final class PresentationResources {
    private PresentationResources() {
        // Prevents instantiation
    }
}
