/*
 * The three states a Resource can report.
 */
package app.vpn.viewmodel.resource

enum class Status { SUCCESS, LOADING, ERROR }
