/* Stand-in for the office viewer library's screen (a renderer, not rebuilt here): it shows the file's name. */
package lib.office.reader.viewer.widget.core.render.view.impl.custom.main.officereader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("FileName"));
        setContentView(name);
    }
}
