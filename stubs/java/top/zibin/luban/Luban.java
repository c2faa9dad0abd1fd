// Stand-in for Luban (top.zibin:Luban, not served here): compresses images on a background thread. Each loaded image is
// decoded at a sample size chosen from its sides (Luban's rule), turned upright by its EXIF orientation, and written as a
// JPEG of quality 60 to a new file in the target dir (default: the cache dir's luban_disk_cache); the listener hears
// onStart, then onSuccess(file) or onError(e), on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Compresses each loaded path on one shared daemon thread, so jobs from every builder run one at a
 * time in load order. Unlike Luban, which by default hands back images under 100 KB unchanged,
 * this stub has no size threshold and decodes and rewrites every image it is given, however small.
 */
public class Luban {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Luban");
        thread.setDaemon(true);
        return thread;
    });

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            OnCompressListener listener = this.listener;
            for (String path : paths) {
                EXECUTOR.execute(() -> {
                    if (listener != null) main.post(listener::onStart);
                    try {
                        File result = compress(path, dir);
                        if (listener != null) main.post(() -> listener.onSuccess(result));
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                });
            }
        }
    }

    static File compress(String path, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int degrees = new ExifInterface(path).getRotationDegrees();
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }

    /** Luban's rule: near-square images keep up to ~1664 px on the long side, long ones are cut to about 1280 px. */
    static int sampleSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        if (scale > 0.5625f) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
        } else if (scale <= 0.5f) {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
        return Math.max(1, longSide / 1280);
    }
}
