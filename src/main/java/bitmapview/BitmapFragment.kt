package bitmapview

/**
 * The congratulations dialog under the name DispatchingLambda kind 16 uses: that kind turns the
 * dialog's confetti drawable into a bitmap.
 */
typealias BitmapFragment = app.test.result.CongratulationsDialogFragment
