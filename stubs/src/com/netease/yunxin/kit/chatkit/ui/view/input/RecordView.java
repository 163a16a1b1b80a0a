/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: press-and-hold voice recording with MediaRecorder (AAC in the cache directory; needs the
 * RECORD_AUDIO permission). Releasing after at least one second reports the file and its length; shorter
 * presses, a drag off the view or a recorder error cancel. Built in code, usable from layout XML. */
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;
import java.io.File;

public class RecordView extends TextView {
  public interface RecordListener {
    void onRecordFinish(File file, long durationMs);

    void onRecordCancel();
  }

  private RecordListener listener;
  private MediaRecorder recorder;
  private File file;
  private long start;

  public RecordView(Context context) { this(context, null); }

  public RecordView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setGravity(Gravity.CENTER);
    setText("按住 说话");
  }

  public void setRecordListener(RecordListener listener) { this.listener = listener; }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        begin();
        return true;
      case MotionEvent.ACTION_UP:
        boolean inside = e.getX() >= 0 && e.getY() >= 0 && e.getX() <= getWidth() && e.getY() <= getHeight();
        end(!inside);
        return true;
      case MotionEvent.ACTION_CANCEL:
        end(true);
        return true;
      default:
        return true;
    }
  }

  private void begin() {
    setText("松开 发送");
    try {
      file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
      recorder = new MediaRecorder();
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      recorder.setOutputFile(file.getPath());
      recorder.prepare();
      recorder.start();
      start = System.currentTimeMillis();
    } catch (Exception ex) {
      release();
    }
  }

  private void end(boolean cancel) {
    setText("按住 说话");
    long length = System.currentTimeMillis() - start;
    boolean recorded = recorder != null;
    try {
      if (recorder != null) recorder.stop();
    } catch (RuntimeException ex) {
      recorded = false;
    }
    release();
    if (listener == null) return;
    if (recorded && !cancel && length >= 1000) {
      listener.onRecordFinish(file, length);
    } else {
      if (file != null) file.delete();
      listener.onRecordCancel();
    }
  }

  private void release() {
    if (recorder != null) recorder.release();
    recorder = null;
  }
}
