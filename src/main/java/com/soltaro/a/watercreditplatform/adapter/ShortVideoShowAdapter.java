package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.view.iconcountview.IconCountView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows only items whose ISTG flag is 1; other items are still given a row but none of its views
 * are filled.
 */
public class ShortVideoShowAdapter extends BaseQuickAdapter<ShortVideoShowBean.DataBean,BaseViewHolder> {
	List<ShortVideoShowBean.DataBean> dataBeans;
	public InnerItemOnclickListener mListener;

	public ShortVideoShowAdapter(int layoutResId, List<ShortVideoShowBean.DataBean> data) {
		super(layoutResId, data);
		this.dataBeans = data;
	}

	private Context mContext;
	/**
	 * This constructor leaves the data list unset and the single-argument constructor is the only
	 * one that sets mContext.
	 */
	public ShortVideoShowAdapter(Context mContext){
		super(R.layout.list_shortvideo_show_item);
		this.mContext=mContext;
	}
	public IconCountView praiseView;

	@Override
	protected void convert(BaseViewHolder holder, final ShortVideoShowBean.DataBean item) {

		// Rows are recycled, so a row bound with ISTG other than 1 has the image, name and count
		// the previous item left there cleared.
		if (item.getISTG()==1) {
		    LogUtils.logE("TAG+videoUrl","http://203.0.113.10"+ item.getVURL());
            ImageView ivtitleimg = holder.getView(R.id.ivtitleimg);
            TextView tv_shortVideoShow_unitName=holder.getView(R.id.tv_shortVideoShow_unitName);
			String vurl = item.getVURL();

			// VURL is a path on the video server, so Glide gets it with the host the log line shows.
			Glide.with(holder.itemView.getContext())
					.load(ServerUrl.rewrite("http://203.0.113.10" + vurl))
					.into(ivtitleimg); //设置图片位置
			tv_shortVideoShow_unitName.setText(item.getNAME());
			// The field is overwritten on every bind, so afterwards it holds only the like view of
			// the row bound last.
			praiseView = holder.getView(R.id.icv_shortVideoShow_like);
			// DZS is parsed as a long, so a value that is not numeric throws
			// NumberFormatException.
			praiseView.setCount(Long.valueOf(item.getDZS()));
			praiseView.setOnStateChangedListener(isLike -> {
				// No null check here: a like toggle made before setOnInnerItemOnClickListener is
				// called throws NullPointerException.
				mListener.itemClick(isLike, item.getID());

			});
		} else {
			((ImageView) holder.getView(R.id.ivtitleimg)).setImageDrawable(null);
			holder.setText(R.id.tv_shortVideoShow_unitName, "");
			((IconCountView) holder.getView(R.id.icv_shortVideoShow_like)).setCount(0L);
		}
	}
	//声明接口回调
	public interface InnerItemOnclickListener{
		void itemClick(boolean isLike,int id);
	}
	public void setOnInnerItemOnClickListener(InnerItemOnclickListener itemOnclickListener){
		this.mListener = itemOnclickListener;
	}
	/**
	 * Returns the frame chosen by getFrameAtTime, or null if the source cannot be opened or has no
	 * frame; the error is printed, not thrown.
	 */
	public Bitmap getVideoThumbnail(String videoPath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath,new HashMap<String, String>());
			bitmap = retriever.getFrameAtTime();
			// Makes a null frame throw straight away, so that case is routed to the catch block
			// and the method returns null.
			bitmap.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the retriever is always released before
			// returning.
			try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
		}
		return bitmap;
	}
}
