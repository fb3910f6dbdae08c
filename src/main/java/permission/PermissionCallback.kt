package permission

import com.hjq.permissions.OnPermissionInterceptor

/**
 * The app's permission interceptor: keeps the library's handling of denied permissions, so the
 * caller's result callback hears of them.
 */
class PermissionCallback : OnPermissionInterceptor
