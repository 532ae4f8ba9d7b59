/*
 * Stand-in for zxinglibrary's scanner (com.yzq.zxinglibrary, not served; the camera is a device):
 * the camera frame is the image of the setting wljy.scan.image (system property or
 * WLJY_SCAN_IMAGE), decoded with com.google.zxing:core; the text goes back as "codedContent".
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = System.getProperty("wljy.scan.image", System.getenv("WLJY_SCAN_IMAGE"));
        Bitmap frame = image == null ? null : BitmapFactory.decodeFile(image);
        if (frame != null) {
            int[] pixels = new int[frame.getWidth() * frame.getHeight()];
            frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
            try {
                // the frame holds the code alone, as the app's CodeCreator draws it
                String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))),
                        java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
                setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            } catch (NotFoundException e) {
                setResult(RESULT_CANCELED);
            }
        }
        // With no frame no result is set, so the caller gets RESULT_CANCELED.
        finish();
    }
}
