package br.com.renrivo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import helpers.ApplicationHelper;

/**
 * Carrega imagens da web em segundo plano; a imagem de espera fica na tela até a imagem
 * chegar, ou quando não há url. As imagens já baixadas ficam em ApplicationHelper.imagens.
 */
public class ImageLoader {

	private final int placeholder = R.drawable.placeholder;

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// A null url skips the cache and falls through to the placeholder.
		Bitmap cached = url == null ? null : ApplicationHelper.imagens.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(placeholder);
		if (ApplicationHelper.isNullOrWhiteSpace(url))
			return;
		// The tag records the latest url asked for this view; onPostExecute compares against it
		// before drawing.
		imageView.setTag(url);
		// THREAD_POOL_EXECUTOR lets several images download at once instead of queueing on the
		// serial default.
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					Log.e("ImageLoader", "Erro ao carregar " + url + ": " + e.getMessage());
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap == null)
					return;
				// The bitmap is cached even when the view has moved on, so the next request for
				// this url is served at once.
				ApplicationHelper.imagens.put(url, bitmap);
				// A view reciclada por uma lista pode já mostrar outra url.
				if (url.equals(imageView.getTag()))
					imageView.setImageBitmap(bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
