package uk.co.ralvavio.nbrownapp
