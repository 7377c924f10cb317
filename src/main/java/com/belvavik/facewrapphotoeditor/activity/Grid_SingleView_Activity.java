/*
 * Full-screen pager over the saved image paths in the static MyCreationActivity.imagePaths, opened
 * at the page given by the "id" extra. The delete button leads through ItemActionClickListener to
 * showDeleteDialog, whose yes button gets a ConfirmDeleteListener holding the position.
 * deleteImage removes the file and its path from that shared list, so MyCreationActivity works
 * from the same changed list. It also finishes this screen once the list is empty.
 */
package com.belvavik.facewrapphotoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BackClickListener;
import app.listeners.CancelDialogListener;
import app.listeners.ConfirmDeleteListener;
import app.listeners.ItemActionClickListener;
import app.listeners.PageChangeListener;
import app.listeners.ShareImageClickListener;

import app.adapters.ImagePagerAdapter;

import com.belvavik.facewrapphotoeditor.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("Registered")
public class Grid_SingleView_Activity extends Activity {

	public ViewPager pager;
	public String title = "Face Warp";

	public ImageView backButton;
	public LinearLayout shareButton, deleteButton;
	public ImagePagerAdapter imagePagerAdapter;
	public int pos = 0;
	/**
	 * Static, so it outlives each instance; every onCreate appends the text of pos, which starts
	 * at 0.
	 */
	public static ArrayList<String> position = new ArrayList<>();

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_singleview);

		pager = findViewById(R.id.pager);
		backButton = findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		int id = extras.getInt("id");

		// setCurrentItem below needs the adapter to be set first, so there are pages to move to.
		imagePagerAdapter = new ImagePagerAdapter(this, MyCreationActivity.imagePaths);

		pager.setAdapter(imagePagerAdapter);

		pager.setCurrentItem(id);

		position.add(String.valueOf(pos));
		pager.setOnPageChangeListener(new PageChangeListener(this));

		shareButton = findViewById(R.id.share_btn);
		shareButton.setOnClickListener(new ShareImageClickListener(this));

		deleteButton = findViewById(R.id.del_btn);
		deleteButton.setOnClickListener(new ItemActionClickListener(this));

	}

	/**
	 * Static entry point that forwards to the instance method, for callers that only hold the
	 * activity.
	 */
	public static void showDeleteDialog(Grid_SingleView_Activity context, int position) {
		context.showDeleteDialog(position);
	}

	public final void showDeleteDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(Grid_SingleView_Activity.this);
		builder.setTitle("Delete Image");
		builder.setMessage("Are you sure you want to delete this Image?");
		ConfirmDeleteListener deleteListener = new ConfirmDeleteListener(this, position);
		builder.setPositiveButton("Yes", deleteListener);
		CancelDialogListener dialogListener = new CancelDialogListener(this);
		builder.setNegativeButton("No", dialogListener);
		builder.setIcon(R.mipmap.ic_launcher_round);
		builder.setCancelable(true);
		builder.create().show();
	}

	public static String getActivityTitle(Grid_SingleView_Activity context) {
		return context.title;
	}

	public void deleteImage(int index) {
		File file;
		if (MyCreationActivity.imagePaths != null && MyCreationActivity.imagePaths.size() != 0) {
			// The index must lie within the list; the path at that index is the file that is
			// deleted and later scanned.
			file = new File(MyCreationActivity.imagePaths.get(index));
			if (file.delete()) {
				MyCreationActivity.imagePaths.remove(index);
				// Once the last path is gone, isEmpty is true, so MyCreationActivity's empty-state
				// view is shown and this screen finishes. The broadcast below still runs, because
				// finish does not return from this method.
				if (MyCreationActivity.imagePaths.size() == 0) {
					MyCreationActivity.emptyVideoLayout.setVisibility(MyCreationActivity.imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
					finish();
				}

				// The adapter is refreshed only when two or more paths remain. Example: deleting
				// index 1 of three leaves two, and the pager moves to index 1, which now holds the
				// image that followed the deleted one.
				if (MyCreationActivity.imagePaths.size() != 0 && MyCreationActivity.imagePaths.size() != 1) {
					imagePagerAdapter.notifyDataSetChanged();
					pager.setCurrentItem(index);
				}
			}

			// Sent whenever the list was non-empty, whether or not the delete succeeded. On KitKat
			// and later, only that file's URI is scanned; older versions get a mount broadcast for
			// the whole external storage.
			Intent intent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(file));
			} else {
				intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
						.parse("file://" + Environment.getExternalStorageDirectory()));
			}
			sendBroadcast(intent);
		}
	}
}
