/*
 * Robolectric tests of the data-binding mapper. Every layout file under src/main/res/layout is
 * inflated, and each layout whose root carries a binding tag must map from tag to layout id and
 * back to a binding class whose public view fields are all set. Under the ar qualifier, the Arabic
 * variants must resolve to ArImpl classes. A wrong or missing tag must be refused.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rentedex.R;
import com.rentedex.databinding.ActivityLoginBinding;
import com.rentedex.databinding.ActivityLoginBindingArImpl;
import com.rentedex.databinding.ActivityLoginBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperRulesTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyBindingLayoutMapsToItsClassBothWays() throws Exception {
        // In the default configuration, twelve tags must start with layout/ and bind to a class
        // ending in Impl. ArImpl classes can't count here, because their tags start with
        // layout-ar/.
        assertLayoutsMap("layout/", "Impl");
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicLayoutsMapToTheirArImplClasses() throws Exception {
        assertLayoutsMap("layout-ar/", "ArImpl");
        // Inflating through DataBindingUtil, not the mapper, checks that the Arabic login class is
        // what the app really gets when the locale qualifier is ar.
        ActivityLoginBinding login = DataBindingUtil.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
                R.layout.activity_login, null, false);
        assertTrue(login instanceof ActivityLoginBindingArImpl);
    }

    private void assertLayoutsMap(String folder, String suffix) throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int variants = 0;
        // The path is relative to the working directory, and list() gives bare names such as
        // activity_login.xml. If the folder is absent, list() returns null and the loop throws.
        for (String file : new File("src/main/res/layout").list()) {
            // The file name without .xml is the field name in R.layout, so reading that static int
            // by reflection yields the layout id.
            int layoutId = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            View root = inflater.inflate(layoutId, new FrameLayout(context), false);
            // Only roots tagged with a String starting with "layout" (for example
            // layout/activity_sign_up_0) are data-binding layouts. Plain layouts are skipped and
            // don't count toward the total.
            if (!(root.getTag() instanceof String) || !((String) root.getTag()).startsWith("layout")) {
                continue;
            }
            String tag = (String) root.getTag();
            // The tag doubles as the assertion message, so a failure names the layout.
            assertEquals(tag, layoutId, mapper.getLayoutId(tag));
            // The component argument is null, and the already inflated root is bound directly.
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            String name = binding.getClass().getSimpleName();
            // Each public field typed as a View or a nested binding must have been found in the
            // inflated tree, so a renamed id or an include that was lost fails here.
            for (Field view : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(view.getType()) || ViewDataBinding.class.isAssignableFrom(view.getType())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            if (tag.startsWith(folder) && name.endsWith(suffix)) {
                variants++;
            }
            // An ArImpl class may only come from a layout-ar/ tag, so an Arabic binding never
            // serves a default layout.
            assertTrue(tag + " -> " + name, !name.endsWith("ArImpl") || tag.startsWith("layout-ar/"));
        }
        // The expected count of binding layouts in the given folder. Adding or removing such a
        // layout changes it.
        assertEquals(12, variants);
    }

    @Test
    public void aWrongOrMissingTagIsRefused() {
        View view = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_login, null);
        // The untouched view binds normally first, which shows that the failures below come only
        // from the altered tag.
        assertTrue(DataBindingUtil.bind(view) instanceof ActivityLoginBindingImpl);
        // This tag belongs to another layout, so pairing it with activity_login's id must throw
        // IllegalArgumentException.
        view.setTag("layout/activity_sign_up_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_login);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // With no tag at all, any RuntimeException is accepted.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.activity_login);
            fail();
        } catch (RuntimeException expected) {
        }
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
