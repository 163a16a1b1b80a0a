/*
 * Shows a list of image URLs full screen in a ViewPager, each page an ImageView that Glide fills,
 * with a "position/total" label kept in step by a page-change listener. startActivity packs the
 * URLs and the start index into the Intent, and onCreate reads them back and clamps the index.
 * onCreate also sets the label directly, because setCurrentItem on the page that is already
 * current does not call onPageSelected.
 */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.netease.yunxin.kit.chatkit.ui.databinding.ActivityImageBinding;

import java.util.ArrayList;

/**
 * Full-screen viewer for the pictures of a message card: swipe between them, the position shows as
 * "2/5", a tap closes the viewer.
 */
public class ImageActivity extends AppCompatActivity {
  private static final String KEY_URLS = "imgUrls";
  private static final String KEY_INDEX = "index";

  private ActivityImageBinding binding;
  private ArrayList<String> urls;

  /** Opens the viewer on urls at position index. */
  public static void startActivity(Context context, ArrayList<String> urls, int index) {
    Intent intent = new Intent(context, ImageActivity.class);
    intent.putStringArrayListExtra(KEY_URLS, urls);
    intent.putExtra(KEY_INDEX, index);
    // Starting an activity from a context that is not an Activity, such as the application,
    // requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityImageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.getRoot().setBackgroundColor(Color.BLACK);
    binding.textview.setTextColor(Color.WHITE);
    urls = getIntent().getStringArrayListExtra(KEY_URLS);
    // A missing extra becomes an empty list, so the adapter reports 0 pages and the label stays
    // blank.
    if (urls == null) {
      urls = new ArrayList<>();
    }
    binding.viewpager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return urls.size();
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping any image closes the viewer.
        image.setOnClickListener(v -> finish());
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(ImageActivity.this).load(urls.get(position)).into(image);
        return image;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page when the ViewPager drops it. isViewFromObject matches because
        // instantiateItem returned the view itself as the key.
        container.removeView((View) object);
      }
    });
    binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showPosition(position);
      }
    });
    // Clamps the requested index into the range 0..size-1. For example, index 7 with 5 URLs
    // becomes 4, and -2 becomes 0. With no URLs the min gives -1, and the max brings it back to 0.
    int index = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), urls.size() - 1));
    binding.viewpager.setCurrentItem(index, false);
    showPosition(index);
  }

  private void showPosition(int position) {
    // The position shown is 1-based, so the second of 5 reads "2/5". An empty list shows nothing.
    binding.textview.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
  }
}
