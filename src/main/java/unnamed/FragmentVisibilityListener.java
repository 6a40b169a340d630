package unnamed;

/**
 * A home pager page: the pager tells it when it becomes the page shown and when it stops being it.
 */
public interface FragmentVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
