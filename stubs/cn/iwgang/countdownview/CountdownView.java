// Stand-in for iwgang's CountdownView (library not served). The app names it only as a view type in
// HomeMainStepTopLayoutBinding and calls none of its members, so it is a plain view that layouts can hold.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CountdownView extends View {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
