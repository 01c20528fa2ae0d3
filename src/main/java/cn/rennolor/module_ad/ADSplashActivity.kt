/*
 * A base splash screen that shows a branded page, asks for permissions and then plays a splash ad
 * before handing off to a subclass-chosen main screen. Subclasses supply the icon, name,
 * background, whether the icon spins, and goToMain. onCreate builds the page and starts the
 * permission request with a callback that reaches the activity only through a WeakReference.
 * Either permission outcome queues the same ad request into the adContainer. Loading the ad
 * reveals the info layout, while failure, dismissal or no ad all end in goToMain.
 */
package cn.rennolor.module_ad

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import cn.rennolor.module_ad.DefaultImp.DefaultSplashListenerImp
import cn.rennolor.scyh_account.permission.PermissionActivity
import cn.rennolor.scyh_account.permission.RequestPermissions
import cn.rennolor.scyh_account.statusbar.StatusBarUtil

import java.lang.ref.WeakReference

/**
 * 主动播放广告的Activity
 */
abstract class ADSplashActivity : PermissionActivity() {

    /**
     * Assigned in onCreate before the permission callback is built; lateinit, so any read before
     * onCreate throws.
     */
    private lateinit var weakReference: WeakReference<ADSplashActivity>

    /**
     * 广告界面是否有转动动画
     */
    abstract fun isAnimator(): Boolean

    /**
     * 广告界面的图标
     */
    abstract fun setIconRes(): Int

    /**
     * 广告界面名称
     */
    abstract fun setAppName(): String

    /**
     * 广告界面的背景
     */
    abstract fun setRootBackground(): Drawable

    /**
     * 如果允许进入跳转相应的主界面
     */
    abstract fun goToMain()

    /**
     * 禁用返回键
     */
    override fun onBackPressed() {
    }

    /**
     * Order matters: setContentView must precede every findViewById, and weakReference must be set
     * before permissionsInit receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)

        // The same weak reference is passed on to the callback and then to requestSplashAd.
        weakReference = WeakReference(this)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setStatusBarDarkTheme(this, true)

        // 初始化权限请求
        RequestPermissions.getInstance()
            .permissionsInit(this, MyPermissionCallback(weakReference))

        // The icon and the name are read from the subclass hooks on each creation, so a recreated
        // activity asks for them again.
        findViewById<ImageView>(R.id.icon).setImageResource(setIconRes())
        findViewById<TextView>(R.id.app_name).text = setAppName()

        // The animation runs once over 2000 ms with no repeat, so the icon stays turned to 180
        // degrees on the y axis.
        if (isAnimator()) {
            // 启动icon绕y轴旋转的动画
            val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.icon), "rotationY", 0f, 180f)
            animator.duration = 2000L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }

        // 设置背景
        findViewById<ConstraintLayout>(R.id.root).background = setRootBackground()

    }

    /**
     * 权限回调：无论权限是否全部授予，都会请求开屏广告，广告结束后进入主界面
     */
    class MyPermissionCallback(private val weakReference: WeakReference<ADSplashActivity>) :
        RequestPermissions.OnPermissionCallback {
        /**
         * Shows a long toast, then runs the same ad flow as allGranted. If the activity has
         * already been collected, get() returns null and nothing happens.
         */
        override fun denied() {
            weakReference.get()?.let {
                Toast.makeText(
                    it,
                    "未获得需要的权限，部分功能将无法正常使用",
                    Toast.LENGTH_LONG
                )
                    .show()

                // A delay of 0 still queues the ad request on the handler, so it runs after the
                // current message instead of inside the permission callback.
                it.handler.postDelayed(object : Runnable {
                    override fun run() {
                        AdUtil.getInstance().requestSplashAd(
                            weakReference,
                            it.findViewById<FrameLayout>(R.id.adContainer),
                            object : DefaultSplashListenerImp {
                                // The info layout stays hidden until a provider reports a loaded
                                // ad.
                                override fun onAdLoaded(providerType: String) {
                                    it.findViewById<RelativeLayout>(R.id.info).visibility =
                                        View.VISIBLE
                                }

                                // Every ending outcome (all providers failed, ad dismissed, no ad)
                                // leads to the subclass's goToMain, so the user leaves the splash
                                // screen whatever the ad does.
                                override fun onAdFailedAll() {
                                    it.goToMain()
                                }

                                override fun onAdDismissed(providerType: String) {
                                    it.goToMain()
                                }

                                override fun onNoAd() {
                                    it.goToMain()
                                }
                            }
                        )
                    }
                }, 0L)

            }
        }

        /**
         * The same ad flow as denied, without the toast.
         */
        override fun allGranted() {
            weakReference.get()?.let {
                it.handler.postDelayed(object : Runnable {
                    override fun run() {
                        AdUtil.getInstance().requestSplashAd(
                            weakReference,
                            it.findViewById<FrameLayout>(R.id.adContainer),
                            object : DefaultSplashListenerImp {
                                override fun onAdLoaded(providerType: String) {
                                    it.findViewById<RelativeLayout>(R.id.info).visibility =
                                        View.VISIBLE
                                }

                                override fun onAdFailedAll() {
                                    it.goToMain()
                                }

                                override fun onAdDismissed(providerType: String) {
                                    it.goToMain()
                                }

                                override fun onNoAd() {
                                    it.goToMain()
                                }
                            }
                        )
                    }
                }, 0L)
            }
        }
    }

    object TimePAUSE {
        const val TIME_PAUSE = 1987L
    }

    companion object {
        /**
         * Opens the given splash screen, a concrete subclass of this class.
         */
        fun action(context: Context, splash: Class<out ADSplashActivity>) {
            // The intent names the given subclass explicitly, so that exact splash activity is
            // started.
            context.startActivity(
                Intent(
                    context,
                    splash
                )
            )
        }
    }

}
