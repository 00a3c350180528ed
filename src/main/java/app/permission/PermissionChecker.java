package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Class kiểm tra có được đồng ý quyền chưa
 *
 */
public final class PermissionChecker {

   /**
    * Hàm kiểm tra quyền
    * <p>
    * Method này kiểm tra xem đã cấp quyền
    * hay chưa. Đây là một hàm static,
    * không cần thông qua object để gọi
    *
    * @param context tham chiếu để tương tác android
    * @param permission chuỗi tên của permission
    * @return true nếu quyền đã được cấp
    * ({@link PackageManager#PERMISSION_GRANTED}), false trong trường hợp còn lại
    */
   public static boolean hasPermission(@NonNull Context context, @NonNull String permission){

    if(ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED){
    /**
     * Quyền được cho phép
     * return true
     * */
     return true;
    }
    /**
     * Quyền không được cho phép
     * return false
     * */
     return false;
   }
}
