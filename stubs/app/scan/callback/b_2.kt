// Stands in for PermissionX's ChainTask under its shrunk name app.scan.callback.b_2.
package app.scan.callback

import com.permissionx.guolindev.request.ChainTask

interface b_2 : ChainTask
