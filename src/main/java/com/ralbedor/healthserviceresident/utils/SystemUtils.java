/*
 * Asks for runtime permissions through a headless fragment and reports a grant through the
 * IPermissionGranted callback. The callback must be set before requestPermission, because the
 * request copies it into the fragment at that moment. The static helpers stand alone: permission
 * and camera checks, installed-package lookups, hiding the keyboard and removing duplicates from a
 * list. The generic reflect builds a sorted field string from any object of type T.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * System helpers: permissions, the camera, installed clients, the soft keyboard, and the field
 * string that a request's digest is made from.
 */
public class SystemUtils<T> {

    /**
     * Read only by requestPermission, so setting a new callback later leaves requests already made
     * on the old one.
     */
    private IPermissionGranted iPermissionGranted;

    public interface IPermissionGranted {
        void granted();
    }

    public void setiPermissionGranted(IPermissionGranted iPermissionGranted) {
        this.iPermissionGranted = iPermissionGranted;
    }

    /**
     * Asks for the permission through a headless fragment, which receives the answer: granted runs
     * the callback, refused shows the permission dialog.
     */
    public void requestPermission(Activity activity, String permission) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permission = permission;
        fragment.callback = iPermissionGranted;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, where commit() would throw IllegalStateException.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        String permission;
        IPermissionGranted callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system recreates comes back through the no-argument constructor with
            // null fields, so it removes itself without asking.
            if (permission == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is never checked in the result handler, because each fragment makes
            // only this one request.
            requestPermissions(new String[]{permission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Read before the fragment schedules its own removal. When it is null, a refusal shows
            // no dialog.
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Only the first result is read, since one permission was asked for. An empty result
            // array, as after an interrupted request, counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback.granted();
                }
            } else if (activity != null) {
                // The camera permission gets a readable label in the dialog, and any other
                // permission shows its raw manifest name.
                showPermissionDialog(activity, permission.equals(android.Manifest.permission.CAMERA) ? "相机" : permission);
            }
        }
    }

    public static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Before Android M a refused camera permission shows only when the camera is opened.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            // Camera.open() returns null on a device with no back-facing camera and throws
            // RuntimeException when the camera is busy or refused.
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Released in finally so a successful probe never keeps the camera open after
            // returning true.
            if (camera != null) {
                camera.release();
            }
        }
    }

    public static void showPermissionDialog(final Activity activity, String name) {
        final NoticeDialog noticeDialog = new NoticeDialog(activity);
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setTitle("权限申请");
        noticeDialog.setNoticeContent("请在设置中允许使用" + name + "权限。");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("去设置");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                // The "package:<name>" URI selects this app's page in the system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        noticeDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public static void hideSoftInputFromWindow(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A flags value of 0 hides the keyboard no matter how it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static List<String> removeDuplicate(List<String> list) {
        // The LinkedHashSet drops repeats but keeps the order of first occurrence: [a, b, a, c]
        // gives [a, b, c].
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The object's non-null fields sorted by name, as "Name=value&Name2=value2"; the request's
     * digest is the MD5 of this string.
     */
    public String reflect(T object) throws IllegalAccessException {
        // getDeclaredFields returns only this class's own fields, not inherited ones, and in no
        // fixed order, so they are sorted by name.
        Field[] fields = object.getClass().getDeclaredFields();
        Arrays.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field f1, Field f2) {
                // String.compareTo is case-sensitive, so upper case sorts before lower case:
                // "Zeta" comes before "alpha".
                return f1.getName().compareTo(f2.getName());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (Field field : fields) {
            // Static and synthetic fields are not part of the object's values and are skipped.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Needed to read private fields.
            field.setAccessible(true);
            Object value = field.get(object);
            if (value != null) {
                // The separator goes only between pairs. Mobile="138", Code=null, Name="x" sort as
                // Code, Mobile, Name and give "Mobile=138&Name=x". Values are written with
                // toString and are not encoded.
                sb.append(sb.length() == 0 ? "" : "&").append(field.getName()).append('=').append(value);
            }
        }
        // Empty when every field is null.
        return sb.toString();
    }
}
