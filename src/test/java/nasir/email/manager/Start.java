/*
 * Gathers the texts by a depth-first walk that prunes hidden subtrees. The picture comes from
 * drawing the decor view onto an ARGB bitmap of the decor's laid-out size, so it shows the window
 * as the walk saw it.
 */
package nasir.email.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the system would, prints the screen's visible texts and renders the window to
 * target/screen.png. Run by name: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// setupActivity runs through resume and makes the window visible, so the decor has been
		// measured and laid out before it is read.
		View decor = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
		printTexts(decor);
		// This depends on that layout, because createBitmap throws on a width or height of zero.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and opening fails if the target folder
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void printTexts(View view) {
		// isShown is false if this view or any ancestor is not visible, so a hidden grid and
		// everything under it are skipped.
		if (!view.isShown()) {
			return;
		}
		// Empty texts are skipped so that blank labels print no empty lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
