package com.king.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.util.LogUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for ZXingLite's scanning fragment (its CameraX dependencies are not served, and the
 * camera is a device). It shows an empty frame instead of a preview; an image handed to
 * {@link #decodeImage(Bitmap)} is decoded with ZXing core, and a code found in it goes to
 * {@link #onScanResultCallback(Result)} as a camera frame would.
 */
public class CaptureFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Called on the main thread with each code found; true means the result was handled. */
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    /** Decodes a barcode or QR code in the image; returns it (also given to the callback), or null. */
    public Result decodeImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            LogUtils.d("no code found in a " + width + "x" + height + " image");
            return null;
        }
        // Its return value is unused; nothing else happens whether or not it handled the code.
        onScanResultCallback(result);
        return result;
    }
}
