// Run by the app after every page load. The page calls the app through the interface registered
// as _native, naming a global function as the callback; the app answers only while `native` is
// defined, and keeps native.biometricsAuth.isAvailable / hasPassword up to date.
if (typeof window.native == 'undefined') {
  window.native = { biometricsAuth: { isAvailable: false, hasPassword: false } };
}
