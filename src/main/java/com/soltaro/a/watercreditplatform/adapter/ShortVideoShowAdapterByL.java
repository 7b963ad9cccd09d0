/*
 * Binds short-video entries into RecyclerView rows through its own holder, which caches the row's
 * image, title and like-count views so convert reads fields instead of looking views up. Only
 * entries whose ISTG is 1 are filled: a thumbnail loaded by Glide from the fixed host plus VURL
 * after ServerUrl.rewrite, the NAME, and the DZS like count. A change in like state goes to an
 * InnerItemOnclickListener with the entry's ID, while taps and long presses on the image go to
 * separate position listeners. Those position listeners are attached during convert, so they must
 * be set before rows are bound to reach them.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.view.iconcountview.IconCountView;

import java.util.HashMap;
import java.util.List;

public class ShortVideoShowAdapterByL extends BaseQuickAdapter<ShortVideoShowBean.DataBean,ShortVideoShowAdapterByL.MyViewHolder> {
	List<ShortVideoShowBean.DataBean> dataBeans;
	private OnRecyclerItemClickListener mOnItemClickListener;
	private onRecyclerItemLongClickListener mOnItemLongClickListener;

	public ShortVideoShowAdapterByL(int layoutResId, List<ShortVideoShowBean.DataBean> data) {
		super(layoutResId, data);
		this.dataBeans = data;
	}

	private Context mContext;
	/**
	 * Only this constructor sets mContext, which onCreateViewHolder uses to inflate rows and
	 * convert uses for Glide.
	 */
	public ShortVideoShowAdapterByL(Context mContext){
		super(R.layout.list_shortvideo_show_item);
		this.mContext=mContext;
	}
	

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row to its parent itself.
		View view= LayoutInflater.from(mContext).inflate(R.layout.list_shortvideo_show_item,parent,false);
		return new MyViewHolder(view);
	}

	@Override
	protected void convert(MyViewHolder helper, final ShortVideoShowBean.DataBean item) {

		if (item.getISTG()==1) {
			LogUtils.logE("TAG+videoUrl","http://203.0.113.10"+ item.getVURL());
			RequestOptions options = new RequestOptions();
			// The placeholder stays in the image view until Glide finishes loading, and it
			// replaces any picture an earlier item left in a reused row.
			options.placeholder(R.drawable.img_load);
			Glide.with(mContext)
					.load(ServerUrl.rewrite("http://203.0.113.10"+item.getVURL()))
					.apply(options)
					.into(helper.ivtitleimg); //设置图片位置
			helper.tv_shortVideoShow_unitName.setText(item.getNAME());
			helper.icv_shortVideoShow_like.setCount(item.getDZS());
			helper.icv_shortVideoShow_like.setOnStateChangedListener(isLike -> mListener.itemClick(isLike, item.getID()));

			//普通点击事件
			if(mOnItemClickListener != null){
				helper.ivtitleimg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// getLayoutPosition is read when the tap happens, not when the row was
						// bound, so it gives the row's current place after insertions or removals.
						mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
					}
				});
			}
			//长按事件
			if(mOnItemLongClickListener != null){
				helper.ivtitleimg.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						mOnItemLongClickListener.onItemLongClick(v, helper.getLayoutPosition());
						// Returning true consumes the long press, so no ordinary click follows it.
						return true;
					}
				});
			}


		}
	}
	public void setOnInnerItemOnClickListener(InnerItemOnclickListener itemOnclickListener){
		this.mListener = itemOnclickListener;
	}
	//声明接口回调
	public interface InnerItemOnclickListener{
		void itemClick(boolean isLike,int id);
	}
	public InnerItemOnclickListener mListener;
	public void setOnItemClickListener(com.soltaro.a.watercreditplatform.adapter.ShortVideoShowAdapterByL.OnRecyclerItemClickListener itemClickListener){
		this.mOnItemClickListener = itemClickListener;
	}

	class MyViewHolder extends com.chad.library.adapter.base.BaseViewHolder{
		ImageView ivtitleimg;
		IconCountView icv_shortVideoShow_like;
		TextView tv_shortVideoShow_unitName;

		public MyViewHolder(View itemView) {
			super(itemView);
			ivtitleimg= itemView.findViewById(R.id.ivtitleimg);
			icv_shortVideoShow_like= itemView.findViewById(R.id.icv_shortVideoShow_like);
			tv_shortVideoShow_unitName= itemView.findViewById(R.id.tv_shortVideoShow_unitName);
		}
	}
	/**
	 * 添加长按事件监听
	 * @param longClickListener
	 */
	public void setOnItemLongClickListener(ShortVideoShowAdapterByL.onRecyclerItemLongClickListener longClickListener) {
		this.mOnItemLongClickListener = longClickListener;
	}
	interface onRecyclerItemLongClickListener{
		/**
		 * 长按事件
		 * @param view
		 * @param position
		 */
		void onItemLongClick(View view , int position);
	}

	public interface OnRecyclerItemClickListener {
		/**
		 * 短按点击事件
		 * @param view
		 * @param position
		 */
		void onItemClick(View view , int position);
	}

	/**
	 * Returns the frame MediaMetadataRetriever picks for the path, or null when the source cannot
	 * be opened or no frame is read, because each exception is printed and swallowed. The
	 * retriever is released in finally either way.
	 */
	public Bitmap getVideoThumbnail(String videoPath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath,new HashMap<String, String>());
			bitmap = retriever.getFrameAtTime();
			bitmap.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
		}
		return bitmap;
	}
}
