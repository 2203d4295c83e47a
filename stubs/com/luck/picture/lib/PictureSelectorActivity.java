// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: the picker screen, built in code.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the device's images (or videos) from MediaStore in a grid. A tap ticks an item (in SINGLE
 * mode it returns it at once), a long press previews it, "Done" returns the ticked items with
 * RESULT_OK under PictureSelector's result key; "Cancel"/back returns RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {
    private static final int REQ_PERMISSION = 1, REQ_CAMERA = 2;
    private static final String MEDIA_COLUMN_DATA = MediaStore.MediaColumns.DATA;

    private PictureSelectionModel cfg;
    private boolean video;
    private final List<LocalMedia> items = new ArrayList<>();
    private final List<LocalMedia> picked = new ArrayList<>();
    private TextView title;
    private Button done;
    private BaseAdapter adapter;
    private Uri cameraUri;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cfg = (PictureSelectionModel) getIntent().getSerializableExtra(PictureSelectionModel.EXTRA_CONFIG);
        video = cfg.mimeType == PictureMimeType.ofVideo();
        setResult(RESULT_CANCELED);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("Cancel", v -> finish()));
        title = new TextView(this);
        title.setPadding(24, 0, 24, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The camera is a button in the top bar here, while the library shows it as a camera tile
        // in the first cell of the grid.
        if (cfg.camera) bar.addView(button("Camera", v -> openCamera()));
        done = button("Done", v -> finishWithPicked());
        bar.addView(done);
        root.addView(bar);

        int span = Math.max(1, cfg.spanCount);
        cell = getResources().getDisplayMetrics().widthPixels / span;
        GridView grid = new GridView(this);
        grid.setNumColumns(span);
        adapter = new Thumbnails();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((p, v, pos, id) -> toggle(items.get(pos), v));
        // A long press previews the item here; in the library a tap on the thumbnail opens the
        // preview and its corner check box ticks it.
        grid.setOnItemLongClickListener((p, v, pos, id) -> preview(items.get(pos)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();

        String permission = Build.VERSION.SDK_INT >= 33
                ? (video ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES)
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        // When the read permission is refused, the library shows a toast and closes the picker;
        // this stub keeps the screen open and still runs load().
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) load();
        else requestPermissions(new String[]{permission}, REQ_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Whatever the answer, list what MediaStore lets this app see (without the permission: its own files).
        if (requestCode == REQ_PERMISSION) load();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(listener);
        return b;
    }

    private int max() {
        return cfg.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, cfg.maxSelectNum);
    }

    private int indexOf(LocalMedia m) {
        for (int i = 0; i < picked.size(); i++) if (picked.get(i).getUri().equals(m.getUri())) return i;
        return -1;
    }

    private void refresh() {
        title.setText(String.format(Locale.ROOT, "%s %d/%d", video ? "Videos" : "Images", picked.size(), max()));
        done.setEnabled(picked.size() >= Math.max(1, cfg.minSelectNum));
        adapter.notifyDataSetChanged();
    }

    private Uri base() {
        return video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    private void load() {
        new Thread(() -> {
            List<LocalMedia> found = new ArrayList<>();
            String selection = video || cfg.gif ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
            String[] args = selection == null ? null : new String[]{"image/gif"};
            String[] columns = {BaseColumns._ID, MEDIA_COLUMN_DATA};
            try (Cursor c = getContentResolver().query(base(), columns, selection, args,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    found.add(media(ContentUris.withAppendedId(base(), c.getLong(0)), c.getString(1)));
                }
            } catch (RuntimeException e) {
                // No permission or no media provider: the list stays empty.
            }
            runOnUiThread(() -> {
                items.clear();
                items.addAll(found);
                refresh();
            });
        }).start();
    }

    private static LocalMedia media(Uri uri, String path) {
        return new LocalMedia(path != null ? path : uri.toString(), uri.toString());
    }

    private void toggle(LocalMedia m, View v) {
        int i = indexOf(m);
        if (i >= 0) {
            picked.remove(i);
        } else if (max() == 1) {
            picked.clear();
            picked.add(m);
        } else if (picked.size() >= max()) {
            Toast.makeText(this, "You can pick at most " + max(), Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(m);
        }
        if (v != null && cfg.clickSound) v.playSoundEffect(SoundEffectConstants.CLICK);
        if (v != null && cfg.zoomAnim && i < 0) {
            v.setScaleX(1.1f);
            v.setScaleY(1.1f);
            v.animate().scaleX(1f).scaleY(1f).setDuration(150);
        }
        refresh();
        if (cfg.selectionMode == PictureConfig.SINGLE && i < 0) finishWithPicked();
    }

    private boolean preview(LocalMedia m) {
        if (video ? !cfg.previewVideo : !cfg.previewImage) return false;
        Uri uri = Uri.parse(m.getUri());
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (video) {
            VideoView player = new VideoView(this);
            player.setVideoURI(uri);
            player.setOnPreparedListener(mp -> player.start());
            dialog.setContentView(player);
        } else {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(x -> dialog.dismiss());
            Glide.with(this).load(uri).into(image);
            dialog.setContentView(image);
        }
        dialog.show();
        return true;
    }

    private void openCamera() {
        ContentValues values = new ContentValues();
        String suffix = video ? ".mp4" : cfg.imageFormat.toLowerCase(Locale.ROOT);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + suffix);
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + cfg.outputCameraPath);
        }
        try {
            cameraUri = getContentResolver().insert(base(), values);
            if (cameraUri == null) throw new IllegalStateException("MediaStore refused a new entry");
            Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (video) intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, cfg.videoQuality);
            startActivityForResult(intent, REQ_CAMERA);
        } catch (RuntimeException e) {
            dropCameraEntry();
            Toast.makeText(this, "No camera available", Toast.LENGTH_SHORT).show();
        }
    }

    private void dropCameraEntry() {
        if (cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
                // nothing to clean up
            }
        }
        cameraUri = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CAMERA || cameraUri == null) return;
        if (resultCode != RESULT_OK) {
            dropCameraEntry();
            return;
        }
        String path = null;
        try (Cursor c = getContentResolver().query(cameraUri, new String[]{MEDIA_COLUMN_DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) path = c.getString(0);
        } catch (RuntimeException ignored) {
            // fall back to the uri as path
        }
        LocalMedia shot = media(cameraUri, path);
        cameraUri = null;
        items.add(0, shot);
        toggle(shot, null);
    }

    private void finishWithPicked() {
        ArrayList<LocalMedia> result = new ArrayList<>(picked);
        done.setEnabled(false);
        new Thread(() -> {
            if (cfg.compress && !video) for (LocalMedia m : result) compress(m);
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
                finish();
            });
        }).start();
    }

    /** Re-encodes a large image as a JPEG of at most 1920 px a side, upright, in the cache dir. */
    private void compress(LocalMedia m) {
        Uri uri = Uri.parse(m.getUri());
        ContentResolver cr = getContentResolver();
        try {
            try (AssetFileDescriptor fd = cr.openAssetFileDescriptor(uri, "r")) {
                long size = fd == null ? -1 : fd.getLength();
                if (size >= 0 && size < cfg.minimumCompressKb * 1024L) return;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = cr.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1920) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap;
            int degrees;
            try (InputStream in = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, o);
            }
            try (InputStream in = cr.openInputStream(uri)) {
                int exif = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                degrees = exif == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : exif == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : exif == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            }
            if (bitmap == null) return;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(getCacheDir(), "picture_compress");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
            }
            m.setCompressPath(out.getAbsolutePath());
        } catch (Exception e) {
            // Left uncompressed: isCompressed() stays false and the app uses getPath().
        }
    }

    private class Thumbnails extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout frame = (FrameLayout) convertView;
            if (frame == null) {
                frame = new FrameLayout(PictureSelectorActivity.this);
                frame.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(PictureSelectorActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setPadding(16, 4, 16, 4);
                frame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            LocalMedia m = items.get(position);
            int index = indexOf(m);
            TextView badge = (TextView) frame.getChildAt(1);
            badge.setText(index < 0 ? (video ? "\u25B6" : " ") : String.valueOf(index + 1));
            badge.setBackgroundColor(index < 0 ? 0x66000000 : 0xFF2196F3);
            Glide.with(PictureSelectorActivity.this).load(Uri.parse(m.getUri()))
                    .apply(new RequestOptions().centerCrop().sizeMultiplier(Math.max(0.1f, Math.min(1f, cfg.sizeMultiplier))))
                    .into((ImageView) frame.getChildAt(0));
            return frame;
        }
    }
}
