/*
 * Lazily builds one shared instance that carries a public isVoiceCalling flag.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

public class DemoHelper {
	public boolean isVoiceCalling;
	private static DemoHelper instance = null;

	/**
	 * Synchronized so that two threads cannot both see null and each create an instance.
	 */
	public synchronized static DemoHelper getInstance() {
		if (instance == null) {
			instance = new DemoHelper();
		}
		return instance;
	}
}
