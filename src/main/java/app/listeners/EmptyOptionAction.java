/*
 * Overrides a() with an empty body and ignores the activity it receives.
 */
package app.listeners;

import com.belvavik.facewrapphotoeditor.activity.OptionActivity;

public class EmptyOptionAction extends b.c.b.a.a.n.a_2 {

    public EmptyOptionAction(OptionActivity activity) {
    }

    @Override
    public void a() {
    }
}
