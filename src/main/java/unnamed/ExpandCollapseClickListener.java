package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A click on a section header hides its shown rows or shows its hidden ones, and turns its arrow:
 * up while they show, down while they hide.
 */
public class ExpandCollapseClickListener implements View.OnClickListener {
    public final Context context;
    public boolean expanded;
    public final View section;
    public final ImageView arrow;

    public ExpandCollapseClickListener(Context context, boolean expanded, View section, ImageView arrow) {
        this.context = context;
        this.expanded = expanded;
        this.section = section;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        section.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrow.setRotation(expanded ? 0 : 180);
    }
}
