// The page half of the native bridge: cordova.exec calls HybridBridge.exec (JsBridge), results
// that come later arrive through cordova.callbackFromNative, and the web view's key events
// through cordova.fireDocumentEvent.
var cordova = {
	nextId: 0,
	callbacks: {},

	exec: function (success, fail, service, action, args) {
		var callbackId = service + cordova.nextId++;
		cordova.callbacks[callbackId] = { success: success, fail: fail };
		var result = HybridBridge.exec(service, action, callbackId, JSON.stringify(args || []));
		cordova.callbackFromNative(callbackId, JSON.parse(result));
	},

	// Status 0 is no result yet, 1 OK, anything else an error (PluginStatus).
	callbackFromNative: function (callbackId, result) {
		var callback = cordova.callbacks[callbackId];
		if (!callback) {
			return;
		}
		if (result.status == 1) {
			if (callback.success) callback.success(result.message);
		} else if (result.status != 0) {
			if (callback.fail) callback.fail(result.message);
		}
		if (!result.keepCallback) {
			delete cordova.callbacks[callbackId];
		}
	},

	fireDocumentEvent: function (name) {
		document.dispatchEvent(new Event(name));
	}
};
