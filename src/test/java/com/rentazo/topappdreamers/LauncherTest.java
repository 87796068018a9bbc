/*
 * Resolves every launcher entry of this package, builds its activity, and checks that the first
 * child of the entry's mask layout is of the expected name-view class. The test also requires that
 * exactly two entries open.
 */
package com.rentazo.topappdreamers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import com.util.DoubleName;
import com.util.SingleName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

	@Test
	public void eachLauncherEntryOpensItsEditorWithItsNameView() throws Exception {
		// Maps each editor's class name to its mask layout id and its expected name-view class.
		Map<String, Object[]> editors = new HashMap<>();
		editors.put(SingleItemActivity.class.getName(), new Object[] {R.id.maskLayout, SingleName.class});
		editors.put(DoubleItemActivity.class.getName(), new Object[] {R.id.maskLayoutdouble, DoubleName.class});
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		int opened = 0;
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
			// An entry missing from the map gives null here, so the lines below throw and the test
			// fails.
			Object[] expected = editors.get(entry.activityInfo.name);
			Activity editor = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class),
					new Intent(main).setClassName(context, entry.activityInfo.name)).setup().get();
			assertEquals(expected[1], ((ViewGroup) editor.findViewById((Integer) expected[0])).getChildAt(0).getClass());
			opened++;
		}
		// Guards against a launcher entry being added or lost, since the loop alone would pass
		// with none.
		assertEquals(2, opened);
	}
}
