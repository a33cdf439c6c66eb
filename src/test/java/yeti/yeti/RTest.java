/*
 * Robolectric tests that walk the generated R constant classes by reflection and check each
 * constant against the app's packaged resources: layouts inflate and hold every id, the
 * update-interval strings exist, the splash theme uses the splash image, and names match.
 */
package yeti.yeti;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void screensOpenWithTheirViews() throws Exception {
        // A set counts each id once even if several layouts hold it, so the final size equals the
        // id count only when every id appears somewhere.
        Set<Field> found = new HashSet<>();
        for (Field layout : R.layout.class.getFields()) {
            // getInt(null) reads the static constant, and no parent is passed.
            View screen = LayoutInflater.from(app).inflate(layout.getInt(null), null);
            for (Field id : R.id.class.getFields())
                if (screen.findViewById(id.getInt(null)) != null) found.add(id);
        }
        assertEquals(R.id.class.getFields().length, found.size());
    }

    @Test
    public void updateIntervalPromptAndChoicesResolve() {
        assertFalse(res.getString(R.string.UpdateIntervalPrompt).isEmpty());
        assertTrue(res.getStringArray(R.array.UpdateInterval).length > 1);
    }

    @Test
    public void splashThemeShowsSplash() {
        int[] background = {android.R.attr.windowBackground};
        // Index 0 is windowBackground; if the theme leaves it unset the default 0 is returned and
        // the test fails.
        assertEquals(R.drawable.splash, res.newTheme().obtainStyledAttributes(R.style.Theme_Splash, background).getResourceId(0, 0));
    }

    @Test
    public void imagesLoad() throws Exception {
        for (Field image : R.drawable.class.getFields())
            assertNotNull(res.getDrawable(image.getInt(null), null));
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields()) {
                assertEquals(type.getSimpleName(), res.getResourceTypeName(f.getInt(null)));
                // Resource names may contain dots, which become underscores in R field names, so
                // the entry name is converted before comparing.
                assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)).replace('.', '_'));
            }
    }
}
