// The page's side of the app's JS bridge, run after every page load. The app registers its
// interface as _native, and each of its actions answers through the name of a global function:
// name(errorCode, result, error). native.<action>(..., callback) takes the callback as a function
// (or as such a name) and hands _native a name that calls it once.
(function () {
  if (typeof window.native != 'undefined') {
    return;
  }
  var count = 0;
  function callbackName(callback) {
    if (typeof callback != 'function') {
      return callback;
    }
    var name = '__nativeCallback' + (++count);
    window[name] = function (errorCode, result, error) {
      delete window[name];
      callback(errorCode, result, error);
    };
    return name;
  }
  var bridge = { biometricsAuth: { isAvailable: false, hasPassword: false } };
  ['biometricAuthSavePassword', 'biometricAuthFetchPassword', 'onFinishLogin', 'onLogFirebaseEvent',
   'onShareUrl', 'onShowingKeyboard', 'openBarcodeScanner', 'openSpeechToText', 'setAnalyticsUserId',
   'setLoading', 'status_fetch', 'status_fetchAll', 'status_put', 'status_putAll', 'store_fetch',
   'store_fetch_decrypt', 'store_put', 'store_put_encrypt', 'updatePushNotification',
   'fetchNotificationInfo'].forEach(function (action) {
    bridge[action] = function () {
      var args = Array.prototype.slice.call(arguments);
      if (args.length > 0) {
        args[args.length - 1] = callbackName(args[args.length - 1]);
      }
      return _native[action].apply(_native, args);
    };
  });
  window.native = bridge;
})();
