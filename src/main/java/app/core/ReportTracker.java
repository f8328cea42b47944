/*
 * Queues analytics events and sends them in batches over HTTP. enqueue adds to pendingEvents, and
 * requestFlush posts message 1 to a WorkHandler on its own thread, while scheduleFlush arms
 * flushTask on SdkContext's handler 60 seconds ahead. Before the first send, initSession fetches
 * the server's last sequence number. flush then moves the queue into one batch, sendBatch numbers
 * new events above seq and posts them, and handleResponse requeues items the server rejected. A
 * failed batch goes back to the front of the queue in its original order.
 */
package app.core;

import app.crypto.XorCipher;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads3.Logger;
import ads3.CrashReporter;
import app.attribution.Prefs;
import app.net.HttpUtil;
import payload.JsonPayload;

import com.appsflyer.independent.SdkContext;

public class ReportTracker implements Tracker {
	private HandlerThread handlerThread;
	private Handler handler;
	/**
	 * FIFO of unsent events; every access synchronizes on the list itself, separate from lock.
	 */
	private final List<TrackedItem> pendingEvents = new LinkedList<TrackedItem>();
	/**
	 * Set by setForeground; while false, flush leaves events queued.
	 */
	private boolean enabled = true;
	private final Map<String, List<TrackedItem>> eventsByKey = new HashMap<String, List<TrackedItem>>();
	/**
	 * Enqueues since the last size-triggered flush request; the tenth one requests a flush.
	 */
	private int eventCount = 0;
	/**
	 * Held for the whole send part of flush, so two batches are never in flight at once.
	 */
	private final Object lock = new Object() ;
	/**
	 * Becomes true only after initSession gets status 0; until then flush calls initSession
	 * instead of sending.
	 */
	private boolean initialized = false ;
	private final Runnable flushTask = new FlushTask(this);
	private static String TAG = "";
	private boolean mIsDebug =  false ;
	private final Context mContext ;
	
	long unusedLong = 0; int unusedCount = 0 ;
	
	static {
		TAG = XorCipher.xorToString(new byte[]{}, "");
	}
	
	/**
	 * Request id, starting at the current time in ms and raised before each batch.
	 */
	private long id = System.currentTimeMillis();
	/**
	 * Highest event sequence number known, from the server or from numbering; updateSeq only ever
	 * raises it.
	 */
	private long seq = 0;
	/**
	 * Starts the worker thread and the timer before any session exists. When the stored account
	 * and token look usable, initSession runs on the calling thread and waits for its HTTP reply.
	 */
	ReportTracker() {
		mContext = SdkContext.getContext() ;
		mIsDebug = DeviceInfo.isDebug(mContext) ;
		startWorkerThread();
		
		scheduleFlush();
		
		long accountId = SessionPrefs.getAccountId() ;
		String token = SessionPrefs.getToken() ;
		
		if (accountId >= 0 && !TextUtils.isEmpty(token)) {
			initSession();
		}
		
	}

	/**
	 * Returns true only when the server replied with status 0 and a result object. Each item's
	 * count goes up once per attempt, and only items with seq 0 get a new number.
	 */
	private boolean sendBatch(List<TrackedItem> events) {
		long accountId = SessionPrefs.getAccountId() ;
			
		String versionName = DeviceInfo.getVersionName(SdkContext.getContext());
		int versionCode = DeviceInfo.getVersionCode(SdkContext.getContext());
		int currentTime = AppUtils.getCurrentTime();
		JSONArray eventArray = new JSONArray();
		JSONObject json = new JSONObject();
		
		try {
			Iterator<TrackedItem> iter = events.iterator();
			long nextSeq = getLastSeq() ;
			long lastSeq = nextSeq ;
			
			while (iter.hasNext()) {
				TrackedItem item = iter.next();
				
				JSONObject eventJson = new JSONObject();
				item.setCount(item.getCount() + 1) ;
				
				// New numbers continue from seq: with seq 41 and three new items they get 42, 43
				// and 44, seq ends at 44, and 44 is sent as the batch's last sequence.
				if (item.getSeq() == 0) {
					++nextSeq;
					this.updateSeq(nextSeq);
					item.setSeq(nextSeq) ;
				}
				
				lastSeq = item.getSeq() ;

				eventJson.put(XorCipher.xorToString(new byte[]{}, ""), item.getSeq());
				eventJson.put(XorCipher.xorToString(new byte[]{}, ""), item.getCreateTime());
				eventJson.put(XorCipher.xorToString(new byte[]{}, ""), item.getKey());
				eventJson.put(XorCipher.xorToString(new byte[]{}, ""), item.getPayload().toJSONObject());
				eventArray.put(eventJson);
			}
			
			json.put(XorCipher.xorToString(new byte[]{}, ""), accountId);
			json.put(XorCipher.xorToString(new byte[]{}, ""), SessionPrefs.getToken());
			json.put(XorCipher.xorToString(new byte[]{}, ""), lastSeq);
			json.put(XorCipher.xorToString(new byte[]{}, ""), currentTime);
			json.put(XorCipher.xorToString(new byte[]{}, ""), versionName);
			json.put(XorCipher.xorToString(new byte[]{}, ""), versionCode);
			json.put(XorCipher.xorToString(new byte[]{}, ""), eventArray.toString());
			
			// Keeps ids strictly rising and never behind the clock: id 1000 at time 5000 becomes
			// 5000, and id 5000 at time 5000 becomes 5001.
			++id;
			long now = System.currentTimeMillis();
			if (id < now)
				id = now;
			
			json.put(XorCipher.xorToString(new byte[]{}, ""), id);
		    
			Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + lastSeq + XorCipher.xorToString(new byte[]{}, "") + id) ;
			
			String body = json.toString();
			if (Logger.isEnabled())
				Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, "") + body);
			
			String requestUrl = buildReportUrl("");
			String res = HttpUtil.postForBody(requestUrl, body);
			
			if (Logger.isEnabled())
				Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, "") + res);
			
			// A missing reply is reported through CrashReporter and counts as failure, so flush
			// restores the batch.
			if (res == null) {
				try {
					CrashReporter.reportError(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, "") + requestUrl) ;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return false;
			} else {
				try {
					JSONObject reply = new JSONObject(res) ;
					
					// A non-zero status or an unparsable reply also fails the whole batch;
					// handleResponse catches its own errors, so once it is reached the batch
					// counts as sent.
					if (reply.getLong(XorCipher.xorToString(new byte[]{}, "")) != 0) {
						return false ;
					}

					JSONObject result = reply.getJSONObject(XorCipher.xorToString(new byte[]{}, "")) ;
					
					handleResponse(result, events) ;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				
				return true;
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return false;
	}

	/**
	 * Checks run cheapest first. No network, an empty token, an account id of 0 or below, or no
	 * session yet all return with the queue untouched. The missing-session case starts
	 * initSession, which requests another flush when it succeeds.
	 */
	final void flush() {
		
		if (!DeviceInfo.isNetworkConnected(this.mContext)) {
			Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, "")) ;
			return;
		}
		
		if (TextUtils.isEmpty(SessionPrefs.getToken()) || (SessionPrefs.getAccountId()) <= 0) {
			Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, "")) ;
			return ;
		}
		
		if (!this.initialized) {
			this.initSession() ;
			return;
		}
		
		// Under lock, nothing is sent while enabled is false, and an empty queue ends the flush
		// without a request.
		synchronized (this.lock) {
			if (!this.enabled) {
				Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") );
				return;
			}
			
			String seqStr = "" + id ; 
			List<TrackedItem> events = null;

			// moving the pending events into a local list so they can be processed
			synchronized (pendingEvents) {
				if (this.pendingEvents.size() == 0) {
					return;
				}
				events = new LinkedList<TrackedItem>();

				seqStr = "" + id ; 
				
				Iterator<TrackedItem> iter = this.pendingEvents.iterator();
				while (iter.hasNext()) {
					events.add(iter.next());
					iter.remove();
				}
				
			}

			// A failed batch gets seq and count cleared, so it is renumbered later. It is put back
			// ahead of events queued during the send, keeping the original order.
			if (!events.isEmpty()) {
				List<TrackedItem> original = new LinkedList<TrackedItem>(events);
				boolean success = sendBatch(events);
				if (!success) {
					// 发送失败恢复原始列表
					for (Iterator<TrackedItem> iter = original.iterator(); iter
							.hasNext();) {
						TrackedItem item = iter.next();
						item.setSeq(0);
						item.setCount(0);
					}
					
					synchronized (this.pendingEvents) {
						this.pendingEvents.addAll(0, original);
					}
					events.clear();
					
					return ;
				}
			}
		}
		return;
	}

	/**
	 * @return the lastSeq
	 */
	private long getLastSeq() {
		return seq;
	}

	/**
	 * postMessage reaches the WorkHandler built on this thread's looper, so messages are handled
	 * off the caller's thread.
	 */
	private void startWorkerThread() {
		handlerThread = new HandlerThread(XorCipher.xorToString(new byte[]{}, ""));
		handlerThread.start();

		handler = new WorkHandler(this, handlerThread.getLooper());
	}

	/**
	 * Asks the config endpoint for the last sequence, with account id, token and the current time
	 * in the query. On status 0 it raises seq to that value, marks the session ready and requests
	 * a flush. Any other status, a missing reply or an exception leaves initialized false, so the
	 * next flush tries again.
	 */
	private void initSession() {
		
		if (this.initialized)
			return ;
		
		try {
			String url = "" ;
				url = buildConfigUrl(XorCipher.xorToString(new byte[]{}, "") + SessionPrefs.getAccountId() 
						+ XorCipher.xorToString(new byte[]{}, "") + SessionPrefs.getToken() 
						+ XorCipher.xorToString(new byte[]{}, "") + System.currentTimeMillis());

			String res = HttpUtil.fetchBody(url);
			
			if (res != null) {
				JSONObject reply = new JSONObject(res);
				
				if (reply.getLong(XorCipher.xorToString(new byte[]{}, "")) == 0) {
					JSONObject data = reply.getJSONObject(XorCipher.xorToString(new byte[]{}, "")) ;
					long initializedSeq = data.getLong(XorCipher.xorToString(new byte[]{}, "")) ;
					updateSeq(initializedSeq);
					
					initialized = true ;
					requestFlush() ;
					Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + initializedSeq) ;
				} else {
					try {
						CrashReporter.reportError(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, "") + reply.getLong(XorCipher.xorToString(new byte[]{}, ""))) ;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					CrashReporter.reportError(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, "") + url) ;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Removing first keeps at most one pending timer, so each call pushes the send 60 seconds
	 * further out; errors from the handler are ignored.
	 */
	final void scheduleFlush() {
		try {
			SdkContext.getHandler().removeCallbacks(this.flushTask);
		} catch (Exception e) {
		}

		try {
			SdkContext.getHandler().postDelayed(this.flushTask, 60000);
		} catch (Exception e) {
		}
	}

	private void cancelFlush() {
		try {
			SdkContext.getHandler().removeCallbacks(this.flushTask);
		} catch (Exception e) {
		}
	}

	private String buildReportUrl(String path) {
		return buildUrl(XorCipher.xorToString(new byte[]{}, ""), path);
	}
	
	private String buildConfigUrl(String path) {
		return buildUrl(XorCipher.xorToString(new byte[]{}, ""), path);
	}

	/**
	 * For each entry with status -1, a sent item with that seq on its first attempt (count 1) is
	 * cleared and requeued at the front; others are not requeued. The server's id then raises seq.
	 * A missing key makes org.json throw before that step, and the exception is caught here.
	 */
	private void handleResponse(JSONObject respJson, List<TrackedItem> sendItems) {
		
		try {
			long pushId = respJson.getLong(XorCipher.xorToString(new byte[]{}, ""));
			String pushString = respJson.getString(XorCipher.xorToString(new byte[]{}, "")) ;
			JSONArray pushList = respJson.getJSONArray(XorCipher.xorToString(new byte[]{}, "")) ;
			List<TrackedItem> failedItems = new LinkedList<TrackedItem>() ;
					
			if (pushList != null && pushList.length() > 0 && sendItems != null && sendItems.size() > 0) {
				for (int i = 0; i < pushList.length(); ++i) {
					JSONObject push = pushList.getJSONObject(i) ;
					long pushSeq = push.getLong(XorCipher.xorToString(new byte[]{}, "")) ;
					int status = push.getInt(XorCipher.xorToString(new byte[]{}, "")) ;
						
					if (status == -1) {
						// failed to push 
						// 1. check if it is in sending list
						Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + pushSeq);
						
						for (TrackedItem item : sendItems) {
							if (item.getSeq() == pushSeq) {
								Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + pushSeq + XorCipher.xorToString(new byte[]{}, "") + item.getCount()) ;
								if (item.getCount() == 1) {
									item.setSeq(0) ;
									item.setCount(0);
									
									failedItems.add(item) ;
								}
							}
						}	
					}
				}
			}
			
			updateSeq(pushId);
			
			if (!failedItems.isEmpty()) {
				synchronized (pendingEvents) {
					pendingEvents.addAll(0, failedItems) ;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Rebuilds the base URL stored in Prefs from its scheme, host and path, then toAppend, then
	 * the query, with path added to any existing query. Any exception returns an empty string.
	 */
	private String buildUrl(String toAppend, String path) {
		String url = "" ;
		
		try {
			String baseUrl = Prefs.getString(SdkContext.getContext(), XorCipher.xorToString(new byte[]{}, ""), "") ;
			if (Logger.isEnabled())
				Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + baseUrl) ;
			
			Uri uri = Uri.parse(baseUrl);
			String protocol = uri.getScheme(); // e.g. http
			String host = uri.getHost() ;
			String hostPath = uri.getPath() ;
			String q = uri.getQuery() ;
			
			if (!TextUtils.isEmpty(path)) {
				if (!TextUtils.isEmpty(q) && !TextUtils.equals(q, XorCipher.xorToString(new byte[]{}, ""))) {
					q += XorCipher.xorToString(new byte[]{}, "") + path ;
				} else {
					q = path ;
				}
			}
			
			if (Logger.isEnabled())
				Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + protocol + XorCipher.xorToString(new byte[]{}, "") + host + XorCipher.xorToString(new byte[]{}, "") + hostPath + XorCipher.xorToString(new byte[]{}, "") + q);
			
			// Drops one trailing slash, so a stored path /api/ becomes /api before toAppend is
			// added.
			if (!TextUtils.isEmpty(hostPath) && hostPath.length()> 0 && hostPath.charAt(hostPath.length() -1) == '/') {
				hostPath = hostPath.substring(0, hostPath.length() - 1) ;
			}
			
			url = protocol + XorCipher.xorToString(new byte[]{}, "") + host + hostPath + toAppend + (TextUtils.isEmpty(q) ? "" : XorCipher.xorToString(new byte[]{}, "") + q);
		
			if (Logger.isEnabled())
				Log.v(TAG, XorCipher.xorToString(new byte[]{}, "") + toAppend + XorCipher.xorToString(new byte[]{}, "") + url) ;
		} catch (Exception e) {
		}
		
		return url;
		
	}

	/**
	 * Removes items already covered by lastSeq, such as seq 7 when lastSeq is 9; items with seq 0
	 * have no number yet and are kept.
	 */
	private void removeExpired(List<TrackedItem> events, int lastSeq) {
		for (Iterator<TrackedItem> iter = events.iterator(); iter.hasNext();) {
			TrackedItem item = iter.next();
			if(item.getSeq() == 0){
				// 　正常でない場合は無視
			} else if (lastSeq >= item.getSeq()){
				 Log.d(TAG, XorCipher.xorToString(new byte[]{}, "") + item.getSeq()) ;
				iter.remove();
			}
		}
	}
	
	/**
	 * seq 50 with newSeq 48 stays 50 and only logs, so numbering never goes backwards.
	 */
	private void updateSeq(long newSeq) {
		if (seq < newSeq)
			seq = newSeq ;
		else
			Log.d(TAG, XorCipher.xorToString(new byte[]{}, "")) ;
	}

	/**
	 * Applies removeExpired to each list and drops keys whose list becomes empty; a null map is
	 * ignored.
	 */
	private void removeExpiredEntries(Map<Long, List<TrackedItem>> itemMap, int lastSeq) {
		
		if (itemMap == null) {
			return ;
		}
		
		for (Iterator<Map.Entry<Long, List<TrackedItem>>> iter = itemMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<Long, List<TrackedItem>> entry = iter.next();
			List<TrackedItem> list = entry.getValue();
			
			removeExpired(list, lastSeq);
			if(list.isEmpty())
				iter.remove();
		}
	}
	
	@Override
	public void shutdown() {
		requestFlush();
	}
	
	public void requestFlush() {
		postMessage(1);
	}

	@Override
	public void flushPending() {
		unusedCount = 0 ;
		requestFlush() ;
	}
	
	@Override
	public void syncNow() {
		scheduleFlush() ;
	}
	
	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		requestFlush() ;
	}
	
	/**
	 * Going to the background stops sends without dropping events; coming back requests a flush at
	 * once.
	 */
	@Override
	public void setForeground(boolean foreground) {
		this.enabled = foreground;
		if (enabled)
			requestFlush() ;
	}
	
	/**
	 * Removing any queued copy first collapses repeated requests into one pending message.
	 */
	public void postMessage(int message) {
		this.handler.removeMessages(message);
		this.handler.sendEmptyMessage(message);
	}

	@Override
	public void enqueue(String key, JsonPayload data,
			boolean immediately) {
		this.eventCount += 1;
		synchronized (this.pendingEvents) {
			this.pendingEvents.add(new TrackedItem(
					key, data));
		}
		
		Logger.verbose(TAG, XorCipher.xorToString(new byte[]{}, "") + key);

		// With immediately false, nine calls only queue and the tenth requests a flush and resets
		// the counter; immediately true requests a flush at once.
		if (this.eventCount >= 10 || immediately) {
			this.eventCount = 0;
				this.requestFlush();
		}
	}
	
}
