package app.balance.ui
